/*
 * Builds the social-login request body from a provider's access token. It adds the stored
 * push-notification endpoint value and the user id already saved in preferences. The factory maps
 * the provider to a numeric login-type string and copies the profile fields one to one. The object
 * can also travel as a parcel, with all nine string fields written and read in the same order.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login implements Parcelable {

    @SerializedName("LoginTypeId")    @Expose
    public String loginTypeId;
    @SerializedName("UniqueToken")     @Expose
    public String uniqueToken;
    @SerializedName("Firstname")
    @Expose
    public String firstname;
    @SerializedName("Lastname")
    @Expose
    public String lastname;
    @SerializedName("Gender")
    @Expose
    public String gender;
    @SerializedName("Email")
    @Expose
    public String email;
    @SerializedName("Image")
    @Expose
    public String image;
    @SerializedName("DeviceId")
    @Expose
    public String deviceId;
    @SerializedName("AnonymousUserId")
    @Expose
    public String anonymousUserId;


    public Login() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so a new field must go in at the
     * same position in both methods.
     */
    protected Login(Parcel in) {
        loginTypeId = in.readString();
        uniqueToken = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        gender = in.readString();
        email = in.readString();
        image = in.readString();
        deviceId = in.readString();
        anonymousUserId = in.readString();
    }

    /**
     * Reads two preferences through the context. Every token field is copied as given, nulls
     * included.
     */
    public static Login fromAccessToken(Context context, AccessToken accessToken) {
        Login login = new Login();
        // Facebook gives "2", Google Plus "3" and Twitter "4"; any other provider leaves
        // loginTypeId null.
        if (accessToken.getProvider() == SocialNetwork.Network.FACEBOOK) {
            login.loginTypeId = "2";
        } else if (accessToken.getProvider() == SocialNetwork.Network.GOOGLE_PLUS) {
            login.loginTypeId = "3";
        } else if (accessToken.getProvider() == SocialNetwork.Network.TWITTER) {
            login.loginTypeId = "4";
        }
        login.uniqueToken = accessToken.getSocialId();
        login.firstname = accessToken.getFirstName();
        login.lastname = accessToken.getLastName();
        login.gender = accessToken.getGender();
        login.email = accessToken.getEmail();
        // The user id currently stored in preferences is sent as anonymousUserId, after conversion
        // with String.valueOf.
        login.anonymousUserId =String.valueOf(UserPreferences.getUserId(context));
        login.image = accessToken.getProfileImageURL();
        // deviceId is the value returned by
        // NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN.
        login.deviceId = NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(context);
        return login;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginTypeId);
        dest.writeString(uniqueToken);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(image);
        dest.writeString(deviceId);
        dest.writeString(anonymousUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Login> CREATOR = new Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel in) {
            return new Login(in);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
