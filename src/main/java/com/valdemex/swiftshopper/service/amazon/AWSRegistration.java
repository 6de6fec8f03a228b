/*
 * Registers this device for push messages with Amazon SNS in two chained steps. First, an SNS
 * platform endpoint is created from the stored FCM token, and the returned endpoint ARN is saved
 * in preferences. Then createTopic subscribes that saved ARN to a topic. Both SNS calls run on io
 * threads and report back on the Android main thread. The optional listener gets onComplete only
 * after the subscription succeeds, and onFailure from either step; errors are also sent to
 * Crashlytics.
 */
package com.valdemex.swiftshopper.service.amazon;

import android.content.Context;

import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AWSRegistration {

    private static final String TAG = "AWSRegistration";

    /**
     * With no listener, the outcome is only printed and logged to Crashlytics.
     */
    public static void initializeAWSRegistration(Context context) {
        initializeAWSRegistration(context, null);
    }

    public static void initializeAWSRegistration(final Context context, final AWSRegistrationListener awsRegistrationListener) {
        getCreatePlatformEndpointResultObservable(context)
                .subscribe(new Observer<CreatePlatformEndpointResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreatePlatformEndpointResult createPlatformEndpointResult) {
                        // The ARN is saved before the second step because
                        // getSubscribeResultObservable reads it back from preferences rather than
                        // taking it as a parameter.
                        NotificationDeviceTokenPreference.saveAWSSNSEndpointARN(context, createPlatformEndpointResult.getEndpointArn());
                        createTopic(context, awsRegistrationListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        // The listener is optional, so it is null-checked in every callback.
                        if (awsRegistrationListener != null) {
                            awsRegistrationListener.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void createTopic(Context context, AWSRegistrationListener awsRegistrationListener) {
        getSubscribeResultObservable(context)
                .subscribe(new Observer<SubscribeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubscribeResult subscribeResult) {
                        if (awsRegistrationListener != null) {
                            awsRegistrationListener.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        if (awsRegistrationListener != null) {
                            awsRegistrationListener.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private static Observable<CreatePlatformEndpointResult> getCreatePlatformEndpointResultObservable(final Context context) {
        // The endpoint request is built from the FCM token stored in preferences and the fixed
        // platform application ARN.
        return Observable.<CreatePlatformEndpointResult>create(emitter -> {
            CreatePlatformEndpointRequest createPlatformEndpointRequest = new CreatePlatformEndpointRequest();
            createPlatformEndpointRequest.setToken(NotificationDeviceTokenPreference.retrieveFCMDeviceToken(context));
            createPlatformEndpointRequest.setPlatformApplicationArn("arn:aws:sns:us-east-1:000000000000:app/GCM/YOUR_PLATFORM_APPLICATION");

            try {
                CreatePlatformEndpointResult result = AWSManager.getSNSClient(context).createPlatformEndpoint(createPlatformEndpointRequest);
                emitter.onNext(result);
            } catch (Exception e) {
                // After onError, the onComplete call that follows has no effect, because a create
                // emitter ignores signals after a terminal event.
                emitter.onError(e);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<SubscribeResult> getSubscribeResultObservable(final Context context) {
        return Observable.<SubscribeResult>create(emitter -> {
            try {
                // The "application" protocol subscribes the saved endpoint ARN, so the topic's
                // messages go to this device's endpoint.
                SubscribeRequest subscribeRequest = new SubscribeRequest("arn:aws:sns:us-east-1:000000000000:Survey", "application", NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(context));
                SubscribeResult subscribeResult = AWSManager.getSNSClient(context).subscribe(subscribeRequest);
                emitter.onNext(subscribeResult);
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onComplete means both steps succeeded. onFailure receives the error from whichever step
     * failed.
     */
    public interface AWSRegistrationListener {
        void onComplete();

        void onFailure(Throwable e);
    }

}
