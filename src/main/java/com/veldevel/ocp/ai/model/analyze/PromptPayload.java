package com.veldevel.ocp.ai.model.analyze;

/**
 * What an analysis prompt is built from: its type and the user's query; the implementing class's
 * {@link PromptAttribute} fields fill the prompt's placeholders.
 */
public interface PromptPayload {

    String getPromptType();

    String getQuery();
}
