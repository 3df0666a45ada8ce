/*
 * Numbered ids of the variables that the data binding layouts bind, such as viewModel; _all (0)
 * stands for every variable.
 */
package com.rennero.sellquick;

public class BR {
  public static final int _all = 0;

  public static final int gstNumberLabel = 1;

  public static final int minimumVersion = 2;

  public static final int product = 3;

  public static final int searchBy = 4;

  public static final int versionError = 5;

  public static final int viewModel = 6;
}
