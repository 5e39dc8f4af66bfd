// Stand-in for Play services' resolve-account response (obfuscated name zav): the result and the account accessor.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zav {
    public final ConnectionResult c;
    private final IAccountAccessor accountAccessor;

    public zav(ConnectionResult result, IAccountAccessor accountAccessor) {
        this.c = result;
        this.accountAccessor = accountAccessor;
    }

    public IAccountAccessor z() {
        return accountAccessor;
    }
}
