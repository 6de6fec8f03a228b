package com.valdemex.swiftshopper.sociallogin;

import android.content.Intent;

import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the social networks the login screen offers, at most one per
 * {@link SocialNetwork.Network}. A single instance exists between {@link #initialize()} calls.
 */
public class SocialLogin {

    private static SocialLogin sInstance;

    /**
     * Kept in the order the networks were added.
     */
    private final Map<SocialNetwork.Network, SocialNetwork> mSocialNetworks = new LinkedHashMap<>();

    /**
     * The network whose login is in progress, or null before the first login request.
     */
    private SocialNetwork.Network mCurrentLogin;

    private SocialLogin() {
    }

    /**
     * Starts a new, empty registry. Networks added before are dropped, so the caller adds the
     * networks again, bound to its own Activity.
     */
    public static void initialize() {
        sInstance = new SocialLogin();
    }

    /**
     * Throws IllegalStateException until {@link #initialize()} has run.
     */
    public static SocialLogin getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SocialLogin.initialize() must be called before getInstance()");
        }
        return sInstance;
    }

    /**
     * Adding a network of a type already registered replaces the earlier one.
     */
    public void addSocialNetwork(SocialNetwork socialNetwork) {
        mSocialNetworks.put(socialNetwork.getNetwork(), socialNetwork);
    }

    public boolean isSocialNetwork(SocialNetwork.Network network) {
        return mSocialNetworks.containsKey(network);
    }

    /**
     * Returns null when no network of that type was added; check with
     * {@link #isSocialNetwork(SocialNetwork.Network)} first.
     */
    public SocialNetwork getSocialNetwork(SocialNetwork.Network network) {
        return mSocialNetworks.get(network);
    }

    /**
     * A copy, so callers may iterate it on another thread while networks are added.
     */
    public List<SocialNetwork> getInitializedSocialNetworks() {
        return new ArrayList<>(mSocialNetworks.values());
    }

    public void setCurrentLogin(SocialNetwork.Network network) {
        mCurrentLogin = network;
    }

    /**
     * Passes an Activity result to the network whose login is in progress. Before any login was
     * requested, or when that network is not registered, every network gets it; each network
     * ignores request codes that are not its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialNetwork current = mCurrentLogin != null ? mSocialNetworks.get(mCurrentLogin) : null;
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        } else {
            for (SocialNetwork socialNetwork : getInitializedSocialNetworks()) {
                socialNetwork.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
