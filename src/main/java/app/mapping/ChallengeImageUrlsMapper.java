/*
 * Converts a nullable image-URL DTO into the domain ChallengeImageUrls, replacing each missing URL
 * with an empty string. A null DTO yields three empty strings, and a DTO holding only a small URL
 * keeps that one while blanking the medium and large.
 */
package app.mapping;

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto;
import com.jaldavex.core.challenge.domain.model.ChallengeImageUrls;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChallengeImageUrlsMapper {

    @NotNull
    public final ChallengeImageUrls map(@Nullable ChallengeImageUrlsDto imageUrlsDao) {
        String smallUrlValue = imageUrlsDao == null ? null : imageUrlsDao.getSmallUrl();

        String mediumUrlValue = imageUrlsDao == null ? null : imageUrlsDao.getMediumUrl();

        String largeUrlValue = imageUrlsDao == null ? null : imageUrlsDao.getLargeUrl();

        return new ChallengeImageUrls(smallUrlValue == null ? "" : smallUrlValue,
                mediumUrlValue == null ? "" : mediumUrlValue,
                largeUrlValue == null ? "" : largeUrlValue);
    }
}
