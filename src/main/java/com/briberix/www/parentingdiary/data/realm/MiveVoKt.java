/*
 * This is an empty final class that declares no members.
 */
package com.briberix.www.parentingdiary.data.realm;

public final class MiveVoKt {
}
