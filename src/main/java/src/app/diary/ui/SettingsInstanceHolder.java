package app.diary.ui;

import app.account.AccountRepository;

public final class SettingsInstanceHolder extends kl.j_2 implements jl.a_2 {
    public static final SettingsInstanceHolder instance = new SettingsInstanceHolder();

    public SettingsInstanceHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AccountRepository.Companion.getInstance();
    }
}
