/*
 * Immutable event that carries one uid string, fixed at construction in a public final field.
 */
package com.briberix.www.parentingdiary.event;

public class UidUpdateEvent {

    public final String uid;

    public UidUpdateEvent(String uid) {

        this.uid = uid;
    }
}
