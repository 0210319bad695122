/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrivik.allcal;

public class DataBindingInfo {
}
