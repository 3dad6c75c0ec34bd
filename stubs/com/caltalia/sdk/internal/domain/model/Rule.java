// Stand-in for the Caltalia SDK rule model (compile support only).
package com.caltalia.sdk.internal.domain.model;

public class Rule {
}
