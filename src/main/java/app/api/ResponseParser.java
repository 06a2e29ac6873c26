/*
 * Turns a raw response body into an ApiResponse by decoding it as UTF-8 and parsing it as JSON.
 * When an error field exists, its title, message and code become an ApiError. Parsed bodies keep
 * the String, and bodies that fail to parse come back as the original bytes with no error.
 */
package app.api;

import app.rail.JsonUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class ResponseParser {

    private static ApiResponse parseError(String body, JsonNode root) {
        ApiError errorObject;
        // findValue searches the whole tree, so an error field nested at any depth counts.
        JsonNode error = root.findValue("error");
        if (error != null) {
            String title = JsonUtil.findText(error, "title", "");
            String message = JsonUtil.findText(error, "message", "");
            String code = JsonUtil.findText(error, "code", "");
            errorObject = new ApiError(title, message, code);
            return new ApiResponse(body, errorObject);
        }

        return new ApiResponse(body, null);
    }

    public static ApiResponse parseResponse(byte[] bytes) {
        try {
            String body = new String(bytes, "UTF-8");
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode root = objectMapper.readTree(body);
            return parseError(body, root);
        } catch (IOException e) {
            return new ApiResponse(bytes, null);
        }
    }
}
