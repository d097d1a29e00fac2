/*
 * Empty interface that ChallengeServiceCall hands to Retrofit.create to get a service object.
 */
package com.jaldavex.core.challenge.data.api;

public interface ChallengeApi {
}
