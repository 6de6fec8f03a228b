/*
 * Plain class that declares no fields, constructors or methods.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

public class AgeRestrictionViewModel {
}
