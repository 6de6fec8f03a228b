/*
 * Holds the user record that Gson reads from the login responses by the capitalised keys in
 * @SerializedName, and that Android carries between components as a Parcel. The Parcel constructor
 * and writeToParcel must agree on field order and types, two ints followed by seven strings,
 * because a Parcel is read back purely by position.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Signed-in user returned by the login calls. It is stored as JSON in the preferences and read
 * back by UserPreferences, and Parcelable so it can be passed in a Bundle.
 */
public class UserBean implements Parcelable {

    /**
     * Android looks up this field by the name CREATOR to rebuild a UserBean from a Parcel.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
    /**
     * 0 for the offline guest user.
     */
    @Expose
    @SerializedName("UserId")
    private int userId;
    /**
     * 0 when the key is missing, as for userId.
     */
    @Expose
    @SerializedName("RoleId")
    private int roleId;
    @Expose
    @SerializedName("Firstname")
    private String firstname;
    @Expose
    @SerializedName("Lastname")
    private String lastname;
    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Image")
    private String image;
    /**
     * Sent back as the authorization header of later calls. The guest user has none.
     */
    @Expose
    @SerializedName("AccessToken")
    private String accessToken;

    /**
     * Gson uses this constructor, so keys absent from the JSON leave fields null or 0.
     */
    public UserBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserBean(Parcel in) {
        // Reading an int where a string was written, or the reverse, would shift every later
        // field, so a new field goes at the same position here and in writeToParcel.
        userId = in.readInt();
        roleId = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
        username = in.readString();
        email = in.readString();
        gender = in.readString();
        image = in.readString();
        accessToken = in.readString();
    }

    /**
     * 0 both for a missing UserId key and for the guest user, so a value of 0 alone does not tell
     * which.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Null when the JSON has no AccessToken key.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints come first and the access token last; the Parcel constructor reads them in
        // this same order.
        dest.writeInt(userId);
        dest.writeInt(roleId);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(image);
        dest.writeString(accessToken);
    }

    /**
     * The access token is left out of this string.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes; a null field prints as 'null'.
        return "UserBean{" +
                "userId=" + userId +
                ", roleId=" + roleId +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", gender='" + gender + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
