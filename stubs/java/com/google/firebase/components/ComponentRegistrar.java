package com.google.firebase.components;

import java.util.List;

/* Stand-in for Firebase (a Google service that cannot work here): a registrar of components. */
public interface ComponentRegistrar {
    List getComponents();
}
