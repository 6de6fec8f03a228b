package com.valdemex.swiftshopper;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
  /**
   * Google Pay environment of this build: 3 is WalletConstants.ENVIRONMENT_TEST.
   */
  public static final int WALLET_ENVIRONMENT = 3;
}
