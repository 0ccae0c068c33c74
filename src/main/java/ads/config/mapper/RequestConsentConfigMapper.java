/*
 * Builds a RequestConsentConfig from a RequestConsentConfigModel whose fields may be null.
 */
package ads.config.mapper;

import melbenex.recoveryfilez.data.model.RequestConsentConfigModel;

import java.util.List;

import javax.inject.Inject;

import app.ads.config.RequestConsentConfig;
import kotlin.jvm.internal.Intrinsics;

public final class RequestConsentConfigMapper {
    public RequestConsentConfig map(RequestConsentConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");

        List<String> debugListTestDeviceHashedId;
        // Boolean.TRUE.equals turns both null and FALSE into false, so consent and the EEA debug
        // flag stay off unless set to true; a null device id list becomes an empty list.
        return new RequestConsentConfig(Boolean.TRUE.equals(model.isEnable()), Boolean.TRUE.equals(model.getDebugIsEEA()), (debugListTestDeviceHashedId = model.getDebugListTestDeviceHashedId()) == null ? kotlin.collections.CollectionsKt.emptyList() : debugListTestDeviceHashedId);
    }

    @Inject
    public RequestConsentConfigMapper() {}
}
