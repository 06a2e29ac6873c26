/*
 * Jackson envelope holding a single ProfileValue under a profile property; the profile is null
 * until it is set or read.
 */
package com.sysazo.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProfileValueWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    public ProfileValue getProfile() {
        return mProfile;
    }

    public void setProfile(ProfileValue profile) {
        mProfile = profile;
    }

    private ProfileValue mProfile;
}
