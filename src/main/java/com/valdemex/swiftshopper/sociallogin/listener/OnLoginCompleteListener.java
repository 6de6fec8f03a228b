/*
 * Extends the error callback with a success callback, so one listener receives either the user's
 * token data or an error.
 */
package com.valdemex.swiftshopper.sociallogin.listener;

import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;

public interface OnLoginCompleteListener extends NetworkListener {

    void onLoginSuccess(SocialNetwork.Network network, AccessToken accessToken);
}
