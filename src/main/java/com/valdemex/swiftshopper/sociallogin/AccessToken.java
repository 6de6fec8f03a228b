/*
 * Holds a social-login token, secret and profile data, plus the network it came from, and carries
 * them between Android components as a Parcelable. Every string starts as "". The string setters
 * ignore null and empty input, so a setter can replace a value but never blank it. readFromParcel
 * bypasses the setters and takes the parcel's strings as written. In the parcel the provider
 * travels as its enum ordinal, so both sides need the same SocialNetwork.Network order.
 */
package com.valdemex.swiftshopper.sociallogin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;

public class AccessToken implements Parcelable {

    private String mToken = "";
    private String mSecret = "";
    private String mEmail = "";
    private String mFirstName = "";
    private String mLastName = "";
    private String mProfileImageURL = "";
    private String mSocialId = "";
    private SocialNetwork.Network mProvider;
    private String mGender = "";
    private String mUserName = "";

    /**
     * Repeats the "" field defaults and sets the provider to SKIP. The field initializer alone
     * would leave the provider null.
     */
    public AccessToken() {
        mToken = "";
        mSecret = "";
        mEmail = "";
        mFirstName = "";
        mLastName = "";
        mProfileImageURL = "";
        mSocialId = "";
        mProvider = SocialNetwork.Network.SKIP;
        mGender = "";
        mUserName = "";
    }

    /**
     * Only CREATOR calls this. All state comes from the parcel.
     */
    private AccessToken(Parcel source) {
        readFromParcel(source);
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        // TextUtils.isEmpty is true for both null and "". For example, after setToken("abc"), a
        // call to setToken("") leaves the token as "abc". The other string setters follow the same
        // rule.
        if (!TextUtils.isEmpty(token))
            mToken = token;
    }

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String secret) {
        if (!TextUtils.isEmpty(secret))
            mSecret = secret;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        if (!TextUtils.isEmpty(email))
            mEmail = email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        if (!TextUtils.isEmpty(firstName))
            mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        if (!TextUtils.isEmpty(lastName))
            mLastName = lastName;
    }

    public String getProfileImageURL() {
        return mProfileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        if (!TextUtils.isEmpty(profileImageURL))
            mProfileImageURL = profileImageURL;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialId) {
        if (!TextUtils.isEmpty(socialId))
            mSocialId = socialId;
    }

    public SocialNetwork.Network getProvider() {
        return mProvider;
    }

    public void setProvider(SocialNetwork.Network provider) {
        // Unlike the string setters, it stores the argument with no check.
        mProvider = provider;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        if (!TextUtils.isEmpty(gender))
            mGender = gender;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        if (!TextUtils.isEmpty(userName))
            mUserName = userName;
    }

    @Override
    public String toString() {
        return "AccessToken{" +
                "mToken='" + mToken + '\'' +
                ", mSecret='" + mSecret + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mProfileImageURL='" + mProfileImageURL + '\'' +
                ", mSocialId='" + mSocialId + '\'' +
                ", mProvider='" + mProvider + '\'' +
                ", mGender='" + mGender + '\'' +
                ", mUserName='" + mUserName + '\'' +
                '}';
    }

    /**
     * Parcelable implementation *
     */

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        // The framework calls this to rebuild an instance. It delegates to the private
        // constructor, which reads the fields in parcel order.
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten values: seven strings, the provider as an int, then two more strings.
        // readFromParcel must read them in this exact sequence.
        dest.writeString(mToken);
        dest.writeString(mSecret);
        dest.writeString(mEmail);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mProfileImageURL);
        dest.writeString(mSocialId);
        // Stores the provider's position in Network.values() rather than its name. Reordering the
        // enum changes which constant a stored parcel maps back to.
        dest.writeInt(mProvider.ordinal());
        dest.writeString(mGender);
        dest.writeString(mUserName);
    }

    /**
     * Assigns straight to the fields without the setters' emptiness check, so strings come back
     * exactly as they were written.
     */
    private void readFromParcel(Parcel dest) {
        mToken = dest.readString();
        mSecret = dest.readString();
        mEmail = dest.readString();
        mFirstName = dest.readString();
        mLastName = dest.readString();
        mProfileImageURL = dest.readString();
        mSocialId = dest.readString();
        // Maps the stored ordinal back through Network.values(). An index outside the array's
        // range throws ArrayIndexOutOfBoundsException.
        mProvider = SocialNetwork.Network.values()[dest.readInt()];
        mGender = dest.readString();
        mUserName = dest.readString();
    }
}
