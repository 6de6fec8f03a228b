package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

public class ContactUsVM extends BaseObservable {
}
