package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/**
 * Stands in for Realm's io.realm.ProxyState: the realm and row a proxy is bound to. The generated
 * proxies set and read its fields directly under two sets of names (e/realm, c/row,
 * b/underConstruction, f/acceptDefaultValue, g/excludeFields); the names are made to agree when
 * construction finishes, and the accessors read either.
 */
public final class ProxyState<E extends RealmModel> {
    private final E model;
    public BaseRealm e;
    public BaseRealm realm;
    public Row c;
    public Row row;
    public boolean b = true;
    public boolean underConstruction = true;
    public boolean f;
    public boolean acceptDefaultValue;
    public List<String> g;
    public List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return e != null ? e : realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.e = this.realm = realm;
    }

    public Row getRow$realm() {
        return c != null ? c : row;
    }

    public void setRow$realm(Row row) {
        this.c = this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return f || acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.f = this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return g != null ? g : excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.g = this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return b && underConstruction;
    }

    public void setConstructionFinished() {
        setRealm$realm(getRealm$realm());
        setRow$realm(getRow$realm());
        setAcceptDefaultValue$realm(getAcceptDefaultValue$realm());
        b = underConstruction = false;
        g = excludeFields = null;
    }

    public void c() {
        setConstructionFinished();
    }

    public E getModel() {
        return model;
    }

    /** A link may only be set to a valid object managed by the same realm. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        BaseRealm other = ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm();
        if (!getRealm$realm().sameRealm(other)) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void a(RealmModel value) {
        checkValidObject(value);
    }
}
