/*
 * Realm-persisted settings for one customizable record item: a status code, name, color, input
 * type, maximum time, position and country code. The constructors store values through the
 * realmSet$ accessors, and the public getters and setters go through the matching
 * realmGet$/realmSet$ pairs. The nested InputType singleton decides whether an input type code
 * counts as in use.
 */
package com.briberix.www.parentingdiary.data.realm;

import io.realm.RealmObject;
import io.realm.com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 육아기록 항목 커스터마이징 설정
 * */
public class MiveVoSetting extends RealmObject implements com_briberix_www_parentingdiary_data_realm_MiveVoSettingRealmProxyInterface {

    /**
     * These are the input type codes. Only TIMER and DIRECT count as used. DISABLE is also the
     * default inputType chosen by the masked constructor.
     */
    public static final int DISABLE = -1;
    public static final int NOT_USED = 0;
    public static final int TIMER = 1;
    public static final int DIRECT = 2;

    /**
     * This is the single stateless instance through which callers reach isUsed.
     */
    public static final InputType InputType = new InputType(null);
    private int status, color, inputType, position;
    private long maximumTime;
    private String name, country;

    public final int getColor() {
        return realmGet$color();
    }

    public final String getCountry() {
        return realmGet$country();
    }

    public final int getInputType() {
        return realmGet$inputType();
    }

    public final long getMaximumTime() {
        return realmGet$maximumTime();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final int getPosition() {
        return realmGet$position();
    }

    public final int getStatus() {
        return realmGet$status();
    }

    public final void setColor(int color) {
        realmSet$color(color);
    }

    public final void setCountry(String country) {
        realmSet$country(country);
    }

    public final void setInputType(int inputType) {
        realmSet$inputType(inputType);
    }

    public final void setMaximumTime(long maximumTime) {
        realmSet$maximumTime(maximumTime);
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setPosition(int position) {
        realmSet$position(position);
    }

    public final void setStatus(int status) {
        realmSet$status(status);
    }

    public static final class InputType {

        private InputType() {
        }

        /**
         * The test is an exact match against two codes rather than a range. For example, 1 and 2
         * give true, while 0, -1 and any other value such as 3 give false.
         */
        public final boolean isUsed(int inputType) {
            return inputType == MiveVoSetting.TIMER || inputType == MiveVoSetting.DIRECT;
        }

        public InputType(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MiveVoSetting() {
        // Mask 127 sets all seven bits, so each argument passed here is replaced by the defaults
        // listed on the masked constructor.
        this(0, null, 0, 0, 0L, 0, null, 127, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public MiveVoSetting(int status, String name, int color, int inputType, long maximumTime, int position, String country) {
        // The context is injected before the seven realmSet$ calls, so a proxy subclass has it
        // when its overriding setters run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$status(status);
        realmSet$name(name);
        realmSet$color(color);
        realmSet$inputType(inputType);
        realmSet$maximumTime(maximumTime);
        realmSet$position(position);
        realmSet$country(country);
    }

    // mask 의 비트가 켜진 인자는 기본값을 사용
    public MiveVoSetting(int status, String name, int color, int inputType, long maximumTime, int position, String country, int mask, DefaultConstructorMarker marker) {
        // The defaults are status -1, name "", color -16777216, inputType DISABLE, maximumTime 0,
        // position -1, and the country code of Locale.KOREA. For example, mask 64 keeps every
        // argument except country.
        this((mask & 1) != 0 ? -1 : status, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? -16777216 : color, (mask & 8) != 0 ? -1 : inputType, (mask & 16) != 0 ? 0 : maximumTime, (mask & 32) != 0 ? -1 : position, (mask & 64) != 0 ? Locale.KOREA.getCountry() : country);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These accessors read and write the plain fields. All public getters and setters route
     * through them.
     */
    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public int realmGet$color() {
        return this.color;
    }

    @Override
    public int realmGet$inputType() {
        return this.inputType;
    }

    @Override
    public long realmGet$maximumTime() {
        return this.maximumTime;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public String realmGet$country() {
        return this.country;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$color(int color) {
        this.color = color;
    }

    @Override
    public void realmSet$inputType(int inputType) {
        this.inputType = inputType;
    }

    @Override
    public void realmSet$maximumTime(long maximumTime) {
        this.maximumTime = maximumTime;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }
}
