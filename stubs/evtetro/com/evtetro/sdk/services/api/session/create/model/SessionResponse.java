// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.session.create.model;

public class SessionResponse {
}
