package app.config;

import jd.i_2;

import k4.g_2;

import mc.b_2;

import nc.f_2;

import app.parsing.e_2;

/**
 * Holds the app object together with the service and the two providers it is created with.
 */
public class Components {
    public final e_2 app;
    public final f_2 database;
    public final b_2<i_2> userProvider;
    public final b_2<g_2> configProvider;

    /**
     * All four references are stored as given, with no null checks.
     */
    public Components(
            e_2 app,
            f_2 database,
            b_2<i_2> userProvider,
            b_2<g_2> configProvider) {
        this.app = app;
        this.database = database;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
    }
}
