/*
 * Gives each bindable variable name its own integer id, so binding code can refer to a variable by
 * number instead of by name. The binding class in this document tests these numbers in setVariable
 * and passes them to notifyPropertyChanged. Fields are listed by name, not by value, and the
 * values 0 to 50 are each used once, so a new entry needs a number not yet taken.
 */
package com.cyrivik.allcal;

public class BR {
  /**
   * Id 0 is the one the data binding library uses to say that every property changed rather than
   * one.
   */
  public static final int _all = 0;

  public static final int actions = 27;

  public static final int activity = 30;

  public static final int baseActivity = 36;

  public static final int baseFragment = 42;

  public static final int buttonBtnListener = 43;

  public static final int calendar = 41;

  public static final int clickListener = 40;

  public static final int color = 29;

  public static final int contact = 9;

  public static final int createEventEnabled = 4;

  public static final int dateTime = 28;

  public static final int documentBtnListener = 2;

  public static final int fabListener = 46;

  public static final int formattedDate = 8;

  public static final int formattedTime = 3;

  public static final int fragment = 49;

  public static final int id = 12;

  public static final int index = 18;

  public static final int isBannerVisible = 31;

  public static final int isLoading = 21;

  public static final int item = 15;

  public static final int itemModel = 23;

  public static final int itemViewModel = 39;

  public static final int list = 19;

  public static final int listViewModel = 37;

  public static final int listener = 1;

  public static final int loadingState = 33;

  public static final int mediaBtnListener = 22;

  public static final int mediaItem = 10;

  public static final int model = 11;

  public static final int offset = 16;

  public static final int position = 25;

  public static final int prettyPrint = 44;

  public static final int profileSettingsListener = 50;

  public static final int requestListener = 47;

  public static final int resource = 17;

  public static final int searchHint = 48;

  public static final int shortName = 26;

  public static final int showEmptyStatePlaceholder = 34;

  public static final int tag = 13;

  public static final int text = 14;

  public static final int textBtnListener = 38;

  public static final int textItem = 32;

  public static final int title = 35;

  public static final int twitterBtnListener = 45;

  public static final int userSettingsListener = 6;

  public static final int videoAttachment = 20;

  public static final int view = 5;

  /**
   * 24 is the id that the description binding's setVariable routes to setViewModel.
   */
  public static final int viewModel = 24;

  public static final int zone = 7;
}
