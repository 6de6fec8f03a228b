/*
 * Builds five RoleMaster records, each stamped with the current time and marked not deleted, plus
 * a map from five role names to 0. Neither the records nor the map leaves the method, so nothing
 * is stored or returned when it finishes.
 */
package com.valdemex.swiftshopper.database;

import android.content.Context;

import com.valdemex.swiftshopper.database.dbmodel.RoleMaster;
import com.valdemex.swiftshopper.utils.DateTimeUtility;

import java.util.HashMap;

public class AppConstants {
    // Setting for role master
    public void setStaticDatabaseRecord(Context context) {
        RoleMaster roleMaster = new RoleMaster();
        // Keyed by role name; putting a name twice would overwrite its earlier value.
        HashMap<String, Integer> insertedRoleMasterList = new HashMap<>();
        // Each record calls the clock on its own, so the five timestamps can differ slightly.
        roleMaster.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        roleMaster.setDeleted(false);
        insertedRoleMasterList.put("Admin", 0); //for admin role

        RoleMaster roleMaster1 = new RoleMaster();
        roleMaster1.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        roleMaster1.setDeleted(false);
        insertedRoleMasterList.put("BrandManager", 0); //for brand manager role

        RoleMaster roleMaster2 = new RoleMaster();
        roleMaster2.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        roleMaster2.setDeleted(false);
        insertedRoleMasterList.put("User", 0);//user

        RoleMaster roleMaster3 = new RoleMaster();
        roleMaster3.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        roleMaster3.setDeleted(false);
        insertedRoleMasterList.put("BoysScoutManager", 0);//BoysScoutManager

        RoleMaster roleMaster4 = new RoleMaster();
        roleMaster4.setInsertDate(DateTimeUtility.getCurrentDateTimeInString());
        roleMaster4.setDeleted(false);
        insertedRoleMasterList.put("BoysScoutuser", 0);//BoysScoutuser
    }
}
