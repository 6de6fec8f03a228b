// Stand-in for Twitter Kit (com.twitter.sdk.android.core), the Twitter sign-in SDK, which no registry serves.
// Gives the API services; their calls fail, as there is no Twitter service here.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {

    private final AccountService accountService = new AccountService();

    public AccountService getAccountService() {
        return accountService;
    }
}
