/*
 * Round-trips health-check messages whose enum fields hold numbers that no constant names. A
 * repeated services list holding ALL and the raw value 7 parses back as ALL and UNRECOGNIZED,
 * while getServicesValue(1) still gives 7. An error result with code value 14 parses to
 * GrpcErrorCode.UNRECOGNIZED, yet it keeps the number 14 and its details.
 */
package com.samsung.dict.healthCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.dict.status.GrpcErrorCode;

import java.util.Arrays;

import org.junit.Test;

public class HealthCheckTest {

    @Test
    public void repeatedServicesKeepNumbersNoConstantNames() throws Exception {
        HealthCheckRequest request = HealthCheckRequest.newBuilder().setConnectionTestRequest(ConnectionTestRequest.newBuilder()
                .addServices(ServiceType.ALL).addServicesValue(7).setParams(ServiceParams.getDefaultInstance())).build();
        ConnectionTestRequest parsed = HealthCheckRequest.parser().parseFrom(request.toByteArray()).getConnectionTestRequest();
        // In the typed list, the unknown number shows up as UNRECOGNIZED, not as an error.
        assertEquals(Arrays.asList(ServiceType.ALL, ServiceType.UNRECOGNIZED), parsed.getServicesList());
        assertEquals(7, parsed.getServicesValue(1));
        // Presence of the empty params message must survive parsing.
        assertTrue(parsed.hasParams());

        HealthCheckResponse response = HealthCheckResponse.newBuilder().setConnectionTestResponse(ConnectionTestResponse.newBuilder()
                .setConnectionTestId("t1").addResults(ConnectionTestResponse.ConnectionResult.newBuilder()
                        .setConnectionResultError(ConnectionTestResponse.ConnectionResultError.newBuilder()
                                .setService(ServiceType.ALL).setCodeValue(14).setDetails("down")))).build();
        ConnectionTestResponse.ConnectionResultError error = HealthCheckResponse.parser().parseFrom(response.toByteArray())
                .getConnectionTestResponse().getResults(0).getConnectionResultError();
        // 14 matches no GrpcErrorCode constant, so the typed getter reports UNRECOGNIZED while
        // getCodeValue keeps the number.
        assertEquals(GrpcErrorCode.UNRECOGNIZED, error.getCode());
        assertEquals(14, error.getCodeValue());
        assertEquals("down", error.getDetails());
    }
}
