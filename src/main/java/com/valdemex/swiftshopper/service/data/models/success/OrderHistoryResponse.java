/*
 * Models the paged order-history response. A status flag and message wrap a Data block, which
 * holds previous-page and next-page flags and a list of transactions. Each TransactionListItem
 * carries purchase, payment and retailer fields, plus an OrderDetail with a loyalty card number
 * and a list of UserCart products. Gson fills the tree from JSON through @SerializedName keys. The
 * three nested classes are Parcelable, linked through writeTypedList and writeParcelable, so a
 * whole Data page can go into a Parcel; the outer wrapper is not Parcelable.
 */
package com.valdemex.swiftshopper.service.data.models.success;

import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserCart;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse {

    /**
     * These keys start with capitals, unlike the snake-case and camel-case keys inside Data, so
     * each must match the JSON exactly.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return
                "OrderHistoryResponse{" +
                        "status = '" + status + '\'' +
                        ",message = '" + message + '\'' +
                        ",data = '" + data + '\'' +
                        "}";
    }

    public static class Data implements Parcelable {

        /**
         * Parcel calls this CREATOR to rebuild a page; newArray is used when Data objects are read
         * as an array.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        /**
         * These flags say whether another page exists after or before this one; nothing here
         * tracks a page number.
         */
        @SerializedName("next_page")
        private boolean nextPage;
        @SerializedName("previous_page")
        private boolean previousPage;
        /**
         * The JSON key is all lower case, and the field and accessor names keep that spelling.
         */
        @SerializedName("transactionlist")
        private List<TransactionListItem> transactionlist;

        /**
         * Reads the two booleans from single bytes and then the list, in the order writeToParcel
         * writes them.
         */
        protected Data(Parcel in) {
            nextPage = in.readByte() != 0;
            previousPage = in.readByte() != 0;
            // createTypedArrayList returns null when a null list was written, so a missing
            // transaction list stays null after the round trip.
            transactionlist = in.createTypedArrayList(TransactionListItem.CREATOR);
        }

        public boolean isNextPage() {
            return nextPage;
        }

        public void setNextPage(boolean nextPage) {
            this.nextPage = nextPage;
        }

        public boolean isPreviousPage() {
            return previousPage;
        }

        public void setPreviousPage(boolean previousPage) {
            this.previousPage = previousPage;
        }

        public List<TransactionListItem> getTransactionlist() {
            return transactionlist;
        }

        public void setTransactionlist(List<TransactionListItem> transactionlist) {
            this.transactionlist = transactionlist;
        }

        /**
         * Wraps every value in quotes, the booleans and the list included, so logs show them as
         * strings.
         */
        @Override
        public String toString() {
            return
                    "Data{" +
                            "next_page = '" + nextPage + '\'' +
                            ",previous_page = '" + previousPage + '\'' +
                            ",transactionlist = '" + transactionlist + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean is stored as one byte, 1 or 0; the read side treats any nonzero byte as
            // true.
            dest.writeByte((byte) (nextPage ? 1 : 0));
            dest.writeByte((byte) (previousPage ? 1 : 0));
            dest.writeTypedList(transactionlist);
        }
    }

    public static class TransactionListItem implements Parcelable {

        public static final Creator<TransactionListItem> CREATOR = new Creator<TransactionListItem>() {
            @Override
            public TransactionListItem createFromParcel(Parcel in) {
                return new TransactionListItem(in);
            }

            @Override
            public TransactionListItem[] newArray(int size) {
                return new TransactionListItem[size];
            }
        };
        @SerializedName("purchaseDate")
        private String purchaseDate;
        @SerializedName("payment_method")
        private String paymentMethod;
        /**
         * Held as a double, so a JSON amount such as 12.5 is kept in binary floating point.
         */
        @SerializedName("price")
        private double price;
        @SerializedName("retailerLogo")
        private String retailerLogo;
        @SerializedName("retailerName")
        private String retailerName;
        @SerializedName("orderDetail")
        private OrderDetail orderDetail;
        @SerializedName("trunoorderid")
        private String trunoorderid;
        @SerializedName("transactionId")
        private String transactionId;

        /**
         * Reads eight values in write order: two strings, a double, two strings, the nested
         * OrderDetail, then two strings. This order must match writeToParcel.
         */
        protected TransactionListItem(Parcel in) {
            purchaseDate = in.readString();
            paymentMethod = in.readString();
            price = in.readDouble();
            retailerLogo = in.readString();
            retailerName = in.readString();
            // writeParcelable records the class name, and the class loader passed here lets Parcel
            // find OrderDetail to rebuild it; a null detail comes back as null.
            orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
            trunoorderid = in.readString();
            transactionId = in.readString();
        }

        /**
         * Data binding calls this for any view whose logo_url attribute is bound to a
         * TransactionListItem. Store declares an adapter under the same attribute for its own
         * type, and the type of the bound value picks between them. The retailer logo URL is
         * passed to GlideUtils with bg_store_icon as the resource argument.
         */
        @BindingAdapter("logo_url")
        public static void setImageUrls(ImageView view, TransactionListItem item) {
            GlideUtils.loadImageUrl(view, item.retailerLogo, R.drawable.bg_store_icon);
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        /**
         * Converts purchaseDate through DateTimeUtility on every call; nothing is cached, so a
         * date changed with setPurchaseDate shows in the next result.
         */
        public String getDisplayDate() {
            return DateTimeUtility.convertPaymentReceiptDateInString(purchaseDate);
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRetailerLogo() {
            return retailerLogo;
        }

        public void setRetailerLogo(String retailerLogo) {
            this.retailerLogo = retailerLogo;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public OrderDetail getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetail orderDetail) {
            this.orderDetail = orderDetail;
        }

        public String getTrunoorderid() {
            return trunoorderid;
        }

        public void setTrunoorderid(String trunoorderid) {
            this.trunoorderid = trunoorderid;
        }

        /**
         * Prints the nested OrderDetail through its own toString, so the full product list appears
         * in the output.
         */
        @Override
        public String toString() {
            return "TransactionListItem{" +
                    "purchaseDate='" + purchaseDate + '\'' +
                    ", paymentMethod='" + paymentMethod + '\'' +
                    ", price=" + price +
                    ", retailerLogo='" + retailerLogo + '\'' +
                    ", retailerName='" + retailerName + '\'' +
                    ", orderDetail=" + orderDetail +
                    ", trunoorderid='" + trunoorderid + '\'' +
                    ", transactionId='" + transactionId + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(purchaseDate);
            dest.writeString(paymentMethod);
            dest.writeDouble(price);
            dest.writeString(retailerLogo);
            dest.writeString(retailerName);
            // Passes the flags on to the nested detail, which then writes its card number and
            // product list.
            dest.writeParcelable(orderDetail, flags);
            dest.writeString(trunoorderid);
            dest.writeString(transactionId);
        }
    }

    public static class OrderDetail implements Parcelable {

        public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
            @Override
            public OrderDetail createFromParcel(Parcel in) {
                return new OrderDetail(in);
            }

            @Override
            public OrderDetail[] newArray(int size) {
                return new OrderDetail[size];
            }
        };
        /**
         * Not formatted or masked here; toString prints it as stored.
         */
        @SerializedName("loyaltyCardNumber")
        private String loyaltyCardNumber;
        /**
         * Reuses the database UserCart model, so its CREATOR must stay compatible with the list
         * that writeToParcel writes.
         */
        @SerializedName("products")
        private List<UserCart> products;

        /**
         * Reads the card number and then the product list, the same order in which writeToParcel
         * writes them.
         */
        protected OrderDetail(Parcel in) {
            loyaltyCardNumber = in.readString();
            products = in.createTypedArrayList(UserCart.CREATOR);
        }

        public String getLoyaltyCardNumber() {
            return loyaltyCardNumber;
        }

        public void setLoyaltyCardNumber(String loyaltyCardNumber) {
            this.loyaltyCardNumber = loyaltyCardNumber;
        }

        public List<UserCart> getProducts() {
            return products;
        }

        public void setProducts(List<UserCart> products) {
            this.products = products;
        }

        @Override
        public String toString() {
            return
                    "OrderDetail{" +
                            "loyaltyCardNumber = '" + loyaltyCardNumber + '\'' +
                            ",products = '" + products + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loyaltyCardNumber);
            dest.writeTypedList(products);
        }
    }
}
