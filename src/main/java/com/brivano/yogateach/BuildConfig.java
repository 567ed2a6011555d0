package com.brivano.yogateach;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
