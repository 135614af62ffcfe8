package com.renleria.puzzlegames;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.birdsjigsawpuzzle.puzzlegames";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "p_01_ime8";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.0.6";
  // Admob Banner
  public static final String Admob_Banner = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
  public static final String Admob_Banner2 = "YOUR_ADMOB_BANNER2_AD_UNIT_ID";
  // Admob Interstitial
  public static final String Admob_Interstitial = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
  public static final String Admob_Interstitial2 = "YOUR_ADMOB_INTERSTITIAL2_AD_UNIT_ID";
  // Admob Rewarded Video - Interstitial Rewarded
  public static final String Admob_Rewarded_Video = "YOUR_ADMOB_REWARDED_VIDEO_AD_UNIT_ID";
  public static final String Admob_Rewarded_Video2 = "YOUR_ADMOB_REWARDED_VIDEO2_AD_UNIT_ID";
  public static final String AdMob_Rewarded_Interstitial = "xxx";
  public static final String AdMob_Rewarded_Interstitial2 = "xxx";
  public static final String Admob_Native_Interstitial_Rewarded = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED_AD_UNIT_ID";
  // Admob Native - Interstitial Native
  public static final String Admob_Native_Interstial = "YOUR_ADMOB_NATIVE_INTERSTITIAL_AD_UNIT_ID";
  public static final String Admob_Native_Interstial2 = "YOUR_ADMOB_NATIVE_INTERSTITIAL2_AD_UNIT_ID";
  // Admob Native - List Native
  public static final String AdmobNativeList = "xxx";
  public static final String AdmobNativeList2 = "xxx";
  // Admob Native - Banner Native
  public static final String AdmobNativeBanner = "YOUR_ADMOB_NATIVE_BANNER_AD_UNIT_ID";
  // Notification ID's
  public static final String Notif_ID1 = "201222";
  public static final String Notif_ID2 = "201223";
  public static final String Notif_ID_REW = "201224";
  // EXIT DIALOG - Facebook & Admob
  public static final String ADMOB_EXIT_BANNER = "YOUR_ADMOB_EXIT_BANNER_AD_UNIT_ID";
  public static final String ADMOB_EXIT_BANNER2 = "YOUR_ADMOB_EXIT_BANNER2_AD_UNIT_ID";
  public static final String ADMOB_EXIT_NATIVE = "YOUR_ADMOB_EXIT_NATIVE_AD_UNIT_ID";
  public static final String FB_EXIT_NATIVE = "xxx";
  public static final String FB_EXIT_BANNER = "xxx";
  // AdMob AdManager
  public static final String AdMob_Native_Resume = "YOUR_ADMOB_NATIVE_RESUME_AD_UNIT_ID";
  // AdMob App Open Ad
  public static final String AdMob_App_Open_Resume = "YOUR_ADMOB_APP_OPEN_RESUME_AD_UNIT_ID";
  public static final String AdMob_App_Open_Resume2 = "YOUR_ADMOB_APP_OPEN_RESUME2_AD_UNIT_ID";

  // Facebook - Interstitial + Native
  public static final String FB_NATIVE_INTERSTITIAL = "xxx";
  public static final String Iron_Source = "YOUR_IRONSOURCE_APP_KEY";
  public static final String AdMob_App_Open = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
  public static final String Analytics = "YOUR_FLURRY_API_KEY";
  public static final boolean ChildDirect = false;
  public static final String More_Apps_Uri = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
