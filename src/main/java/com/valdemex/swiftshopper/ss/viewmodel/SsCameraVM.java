/*
 * Declares an empty class with no fields or methods, so it holds no state.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

public class SsCameraVM {
}
