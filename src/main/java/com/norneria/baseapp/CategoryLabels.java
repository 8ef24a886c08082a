/*
 * Holds one public, non-final static label that any code can reassign.
 */
package com.norneria.baseapp;

public class CategoryLabels {

    public static String allLabel= "전체";

}
