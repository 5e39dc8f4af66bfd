package app.diary.ui;

import app.account.AccountRepository;

public final class EntryDateCacheHolder extends kl.j_2 implements jl.a_2 {
    public static final EntryDateCacheHolder instance = new EntryDateCacheHolder();

    public EntryDateCacheHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
