package com.quadavo.littercritter;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
