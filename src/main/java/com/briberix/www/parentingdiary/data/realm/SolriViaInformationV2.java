/*
 * Holds the same five values as SolriViaInformation, with the same defaults and the same null
 * checks on name and annotation, but as its own Realm class. Its objects are stored separately and
 * cannot go into SolriVia's information field, which takes SolriViaInformation only.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.q3_2;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same fields and defaults as SolriViaInformation, stored as a separate Realm type.
 */
public class SolriViaInformationV2 extends RealmObject implements q3_2 {

    /**
     * Each int defaults to -1 in the no-arg constructor and accepts any value after it.
     */
    private int index;
    private String name;
    private int start;
    private int end;
    private String annotation;

    public final String getAnnotation() {
        return realmGet$annotation();
    }

    public final int getEnd() {
        return realmGet$end();
    }

    public final int getIndex() {
        return realmGet$index();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final int getStart() {
        return realmGet$start();
    }

    public final void setAnnotation(String str) {
        // Throws on null before storing; setName behaves the same way.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$annotation(str);
    }

    public final void setEnd(int i) {
        realmSet$end(i);
    }

    public final void setIndex(int index) {
        realmSet$index(index);
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$name(str);
    }

    public final void setStart(int i) {
        realmSet$start(i);
    }

    /** desc: 기본 생성자 */
    public SolriViaInformationV2() {
        // Runs before the defaults are written, so a proxy's realmSet$ overrides receive them with
        // a context in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are -1 for index, start and end, and "" for name and annotation.
        realmSet$index(-1);
        realmSet$name("");
        realmSet$start(-1);
        realmSet$end(-1);
        realmSet$annotation("");
    }

    @Override
    public String realmGet$annotation() {
        return this.annotation;
    }

    @Override
    public int realmGet$end() {
        return this.end;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$start() {
        return this.start;
    }

    /**
     * Stores null without complaint; only setAnnotation and setName check for null.
     */
    @Override
    public void realmSet$annotation(String str) {
        this.annotation = str;
    }

    @Override
    public void realmSet$end(int i) {
        this.end = i;
    }

    @Override
    public void realmSet$index(int i) {
        this.index = i;
    }

    @Override
    public void realmSet$name(String str) {
        this.name = str;
    }

    @Override
    public void realmSet$start(int i) {
        this.start = i;
    }
}
