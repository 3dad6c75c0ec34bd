/*
 * Holds a single RequestContext in a static field shared process-wide.
 */
package app.shared;

import requests.RequestContext;

public abstract class SharedInstances
{
    public static final RequestContext helper = new RequestContext();
}
