package com.briberix.www.parentingdiary.data.cache;

/**
 * Realm-cached copy of one D-day document of an account, keyed by its document path. It holds the
 * same fields, binding and conversion as the closest D-day cache, in a table of its own.
 */
public class ___DDay extends ___ClosestDDay {
}
