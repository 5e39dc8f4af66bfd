package com.briberix.www.parentingdiary.data.cache;

/**
 * Realm-cached copy of the nearest pending immunization of an account, keyed by its document
 * path. It holds the same fields, binding and conversion as the immunization cache, in a table of
 * its own.
 */
public class ___ClosestImmunization extends ___Immunization {
}
