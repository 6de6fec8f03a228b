/*
 * Declares a plain view model class with no fields or methods.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

public class ItemDetailsFrVM {
}
