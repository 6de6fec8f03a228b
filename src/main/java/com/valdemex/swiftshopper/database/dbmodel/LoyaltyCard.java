/*
 * Models a user's loyalty card in four roles: a Room row, a Gson payload, a Parcelable passed
 * between Android components, and a data-binding Observable for the UI. Two factories build
 * unsaved cards, one from scanned barcode details and one from a server listing entry. Setters for
 * bindable values push a change through the shared PropertyChangeRegistry so that bound views
 * refresh. setBarcode and setExpiryDate each also update a second, derived value. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.valdemex.swiftshopper.database.dbmodel;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.service.data.models.success.GetUserLoyaltyCardResponse;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "LoyaltyCard")
public class LoyaltyCard implements Parcelable, Observable {
    @Ignore
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.remove(onPropertyChangedCallback);
    }


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "LoyaltyCardId")
    @SerializedName("LoyaltyCardId")
    @Expose
    private int loyaltyCardId;
    /**
     * Not a column. It reaches this object only through Gson, the Parcel or fromDatum.
     */
    @Ignore
    @SerializedName("UserId")
    @Expose
    private int userId;
    /**
     * The server's id for the card, distinct from the locally generated loyaltyCardId. fromDatum
     * fills it from the server entry's LoyaltyCardId.
     */
    @ColumnInfo(name = "ServerId")
    @SerializedName("ServerId")
    @Expose
    private int serverId;

    @ColumnInfo(name = "retailerId")
    @SerializedName("retailerId")
    @Expose
    private int retailerId;

    @ColumnInfo(name = "Name")
    @SerializedName("Name")
    @Expose
    private String name;
    @ColumnInfo(name = "CardNumber")
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;

    @ColumnInfo(name = "Description")
    @SerializedName("Description")
    @Expose
    private String description;
    @ColumnInfo(name = "Barcode")
    @SerializedName("Barcode")
    @Expose
    private String barcode;
    @ColumnInfo(name = "BarcodeType")
    @SerializedName("BarcodeType")
    @Expose
    private String barcodeType;
    @ColumnInfo(name = "Image")
    @SerializedName("Image")
    @Expose
    private String image;
    @ColumnInfo(name = "InsertDate")
    @SerializedName("InsertDate")
    @Expose
    private String insertDate;
    @ColumnInfo(name = "UpdateDate")
    @SerializedName("UpdateDate")
    @Expose
    private String updateDate;
    @ColumnInfo(name = "DeleteDate")
    @SerializedName("DeleteDate")
    @Expose
    private String deleteDate;
    @ColumnInfo(name = "ExpiryDate")
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;
    @ColumnInfo(name = "IsDeleted")
    @SerializedName("IsDeleted")
    @Expose
    private boolean isDeleted;

    /**
     * These two flags carry no Gson annotations, but Room stores them and writeToParcel includes
     * them.
     */
    @ColumnInfo(name = "IsSync")
    private boolean isSync;
    @ColumnInfo(name = "IsSyncImage")
    private boolean isSyncImage;

    /**
     * Display form of expiryDate, derived in setExpiryDate. It is not a column, but it is carried
     * in the Parcel.
     */
    @Ignore
    private String disExpityDate;

    public LoyaltyCard() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four ints, ten strings, three
     * booleans as bytes, then disExpityDate. A reorder in one method must be mirrored in the
     * other, or values land in the wrong fields. Fields are assigned directly here, so no change
     * notifications fire.
     */
    protected LoyaltyCard(Parcel in) {
        loyaltyCardId = in.readInt();
        userId = in.readInt();
        serverId = in.readInt();
        retailerId = in.readInt();
        name = in.readString();
        cardNumber = in.readString();
        description = in.readString();
        barcode = in.readString();
        barcodeType = in.readString();
        image = in.readString();
        insertDate = in.readString();
        updateDate = in.readString();
        deleteDate = in.readString();
        expiryDate = in.readString();
        // Each boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as
        // true.
        isDeleted = in.readByte() != 0;
        isSync = in.readByte() != 0;
        isSyncImage = in.readByte() != 0;
        disExpityDate = in.readString();
    }

    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        @Override
        public LoyaltyCard createFromParcel(Parcel in) {
            return new LoyaltyCard(in);
        }

        @Override
        public LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };

    /**
     * Builds an unsaved card from scanned details. Because setBarcode copies the barcode into
     * cardNumber, the card number equals the barcode. The name is the fixed text "A", and the
     * retailer comes from the current check-in preference.
     */
    public static LoyaltyCard fromUpcDetails(Context context, UPCDetailsBean upcd) {

        LoyaltyCard loyaltyCard = new LoyaltyCard();

        loyaltyCard.setBarcode(upcd.getBarcode());
        loyaltyCard.setBarcodeType(upcd.getBarcodeType());
        loyaltyCard.setName("A");
        loyaltyCard.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        loyaltyCard.setRetailerId(CheckInPreference.getRetailerId(context));

        return loyaltyCard;
    }

    /**
     * Maps one server entry to an unsaved local card that is already marked synced and not
     * deleted. The local loyaltyCardId stays 0 so Room generates it on insert.
     */
    public static LoyaltyCard fromDatum(GetUserLoyaltyCardResponse.Datum datum) {
        LoyaltyCard loyaltyCard = new LoyaltyCard();

        loyaltyCard.setBarcode(datum.getBarcode());
        loyaltyCard.setBarcodeType(datum.getBarcodeType());
        // This call must come after setBarcode. setBarcode overwrites cardNumber with the barcode,
        // so only this later call makes the server's card number stick.
        loyaltyCard.setCardNumber(datum.getCardNumber());
        loyaltyCard.setImage(datum.getImage());
        loyaltyCard.setServerId(datum.getLoyaltyCardId());
        loyaltyCard.setName(datum.getName());
        loyaltyCard.setRetailerId(datum.getRetailerId());
        loyaltyCard.setUserId(datum.getUserId());
        loyaltyCard.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        loyaltyCard.setDeleted(false);
        loyaltyCard.setSync(true);

        return loyaltyCard;
    }

    public int getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loyaltyCardId);
        dest.writeInt(userId);
        dest.writeInt(serverId);
        dest.writeInt(retailerId);
        dest.writeString(name);
        dest.writeString(cardNumber);
        dest.writeString(description);
        dest.writeString(barcode);
        dest.writeString(barcodeType);
        dest.writeString(image);
        dest.writeString(insertDate);
        dest.writeString(updateDate);
        dest.writeString(deleteDate);
        dest.writeString(expiryDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (isSyncImage ? 1 : 0));
        dest.writeString(disExpityDate);
    }

    public int getLoyaltyCardId() {
        return loyaltyCardId;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // The integer passed to notifyChange tells registered callbacks which bindable property
        // changed. The other notifying setters follow the same pattern with their own ids.
        registry.notifyChange(this, 32);
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        registry.notifyChange(this, 41);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * Also routes the barcode through setCardNumber, replacing any card number and firing its
     * change notification. For example, barcode "123" leaves both fields holding "123".
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
        setCardNumber(barcode);
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        registry.notifyChange(this, 18);
    }


    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
        // Only a non-null expiry date is converted, from the pattern MM-dd-yyyy to dd, MMM yyyy,
        // and pushed to the bindable display field. A null leaves the previous display value in
        // place.
        if (Validations.isNotNull(expiryDate))
            setDisExpityDate(DateTimeUtility.covertDateAndTimeFormat(expiryDate, "MM-dd-yyyy", "dd, MMM yyyy"));
    }

    @Bindable
    public String getDisExpityDate() {
        return disExpityDate;
    }

    public void setDisExpityDate(String disExpityDate) {
        this.disExpityDate = disExpityDate;
        // Because setExpiryDate calls this method, setting the expiry date also notifies listeners
        // of the display date.
        registry.notifyChange(this, 35);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public boolean isSyncImage() {
        return isSyncImage;
    }

    public void setSyncImage(boolean syncImage) {
        isSyncImage = syncImage;
    }

    @Override
    public String toString() {
        // Prints every stored and parcelled field except retailerId and disExpityDate.
        return "LoyaltyCard{" +
                "loyaltyCardId=" + loyaltyCardId +
                ", userId=" + userId +
                ", serverId=" + serverId +
                ", name='" + name + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", description='" + description + '\'' +
                ", barcode='" + barcode + '\'' +
                ", barcodeType='" + barcodeType + '\'' +
                ", image='" + image + '\'' +
                ", insertDate='" + insertDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deleteDate='" + deleteDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", isDeleted=" + isDeleted +
                ", isSync=" + isSync +
                ", isSyncImage=" + isSyncImage +
                '}';
    }
}
