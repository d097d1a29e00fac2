/*
 * Navigation contract that opens personal information from an activity, optionally for given data.
 */
package app.personalinfo;

import android.app.Activity;

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation;

public interface PersonalInformationNavigator {

    void showPersonalInformation(Activity activity);

    void showPersonalInformationFor(Activity activity, PersonalInformation personalInformation);
}
