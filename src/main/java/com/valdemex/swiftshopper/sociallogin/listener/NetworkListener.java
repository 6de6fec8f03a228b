/*
 * Callback contract for reporting a failed or cancelled login from a social network.
 */
package com.valdemex.swiftshopper.sociallogin.listener;

import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;

interface NetworkListener {

    void onError(SocialNetwork.Network network, String errorCause, boolean isCancelled);
}
