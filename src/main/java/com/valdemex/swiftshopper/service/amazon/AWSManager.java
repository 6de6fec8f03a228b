/*
 * Lazily builds one shared S3 client and one shared SNS client. Both use credentials from a
 * Cognito caching credentials provider and are fixed to the US East 1 region. Each getter creates
 * its client on the first call and returns the same static instance afterwards, so the context is
 * used only at creation.
 */
package com.valdemex.swiftshopper.service.amazon;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.valdemex.swiftshopper.MySwiftShopper;

public class AWSManager {

    private static AmazonS3Client s3Client;
    private static AmazonSNSClient snsClient;

    public static AmazonS3Client getAmazonS3Client(Context context) {
        // This call runs on every request for the client, before the null check, not only on first
        // creation.
        MySwiftShopper.getInstance().enableStrictMode();
        // Initialize the Amazon Cognito credentials provider and set the region.
        if (s3Client == null) {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context,
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.US_EAST_1 // Region
            );

            // The client is built from the credentials fetched at this moment, not from the
            // provider itself. Fetching Cognito credentials can involve a network call.
            s3Client = new AmazonS3Client(credentialsProvider.getCredentials());
            s3Client.setRegion(Region.getRegion(Regions.US_EAST_1));
        }
        return s3Client;
    }

    public static AmazonSNSClient getSNSClient(Context context) {
        // Initialize the Amazon Cognito credentials provider and set the region.
        if (snsClient == null) {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context,
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity Pool ID
                    Regions.US_EAST_1 // Region
            );

            // Built the same way as the S3 client, but with a separate provider instance and held
            // in its own field.
            snsClient = new AmazonSNSClient(credentialsProvider.getCredentials());
            snsClient.setRegion(Region.getRegion(Regions.US_EAST_1));
        }
        return snsClient;
    }
}
