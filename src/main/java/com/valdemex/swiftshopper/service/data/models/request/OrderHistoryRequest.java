/*
 * Paged request for a user's order history at one retailer, holding page index, page size,
 * retailer id and user id, all as ints. The object can travel as a parcel of these four ints in a
 * fixed order.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryRequest implements Parcelable {

    @SerializedName("pageIndex")    private int pageIndex;
	@SerializedName("pageSize")    private int pageSize;
	@SerializedName("retailerId")    private int retailerId;
	@SerializedName("userId")    private int userId;

	/**
	 * Reads pageIndex, pageSize, retailerId and userId in writeToParcel's order. Because all four
	 * are ints, an order mismatch swaps values silently rather than failing.
	 */
	public OrderHistoryRequest(Parcel in) {
		pageIndex = in.readInt();
		pageSize = in.readInt();
		retailerId = in.readInt();
		userId = in.readInt();
	}

	/**
	 * Fields stay 0 until set, so an unset page size is sent as 0.
	 */
	public OrderHistoryRequest() {

	}

	public void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}

	public int getPageIndex(){
		return pageIndex;
	}

	public void setPageSize(int pageSize){
		this.pageSize = pageSize;
	}

	public int getPageSize(){
		return pageSize;
	}

	public void setRetailerId(int retailerId){
		this.retailerId = retailerId;
	}

	public int getRetailerId(){
		return retailerId;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	@Override
 	public String toString(){
		// Quotes each value, so pageIndex 1 and pageSize 20 print as pageIndex = '1',pageSize =
		// '20'.
		return 
			"OrderHistoryRequest{" + 
			"pageIndex = '" + pageIndex + '\'' + 
			",pageSize = '" + pageSize + '\'' + 
			",retailerId = '" + retailerId + '\'' + 
			",userId = '" + userId + '\'' + 
			"}";
		}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pageIndex);
		dest.writeInt(pageSize);
		dest.writeInt(retailerId);
		dest.writeInt(userId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OrderHistoryRequest> CREATOR = new Creator<OrderHistoryRequest>() {
		@Override
		public OrderHistoryRequest createFromParcel(Parcel in) {
			return new OrderHistoryRequest(in);
		}

		@Override
		public OrderHistoryRequest[] newArray(int size) {
			return new OrderHistoryRequest[size];
		}
	};
}
