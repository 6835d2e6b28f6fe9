/*
 * Resolves optional support once, when the class loads: the DOM Node and Document classes, and the
 * shared TypeIntrospector. Each of these is left null if loading fails, so callers test for null
 * instead of catching linkage errors. A reflective helper builds an instance from a class name and
 * also returns null on any failure.
 */
package app.json.nio;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import u5.ClassUtil;

/**
 * Holds the optionally available DOM classes and JDK7 introspector.
 */
public final class OptionalTypeSupport implements Serializable {
    /*
     /**********************************************************
     /* Class names
     /**********************************************************
     */

    // DOM API:
    public static final Class<?> DOM_NODE_CLASS;
    public static final Class<?> DOM_DOCUMENT_CLASS;

    /*
     /**********************************************************
     /* Construction
     /**********************************************************
     */
    static {
        Class<?> nodeClass = null;
        Class<?> docClass = null;
        // Referencing the DOM class literals can throw a LinkageError; it is caught and logged at
        // INFO. The failed assignment, and any after it, leaves its field null.
        try {
            nodeClass = Node.class;
            docClass = Document.class;
        } catch (LinkageError | Exception e) {
            Logger logger = Logger.getLogger(OptionalTypeSupport.class.getName());
            logger.log(Level.INFO, "Could not load DOM `Node` and/or `Document` classes: no DOM support");
        }
        DOM_NODE_CLASS = nodeClass;
        DOM_DOCUMENT_CLASS = docClass;
    }

    /**
     * Shared introspector for JDK 7 types; {@code null} if not available.
     */
    public static final TypeIntrospector jdk7Introspector;

    static {
        TypeIntrospector intr = null;
        try {
            // Reading jdk7Support runs TypeIntrospector's static setup; any Throwable from it is
            // swallowed and leaves jdk7Introspector null.
            intr = TypeIntrospector.jdk7Support;
        } catch (Throwable t) { }
        jdk7Introspector = intr;
    }

    public static final OptionalTypeSupport INSTANCE = new OptionalTypeSupport();

    /*
     /**********************************************************
     /* Helper methods
     /**********************************************************
     */

    public static Object newInstanceOrNull(String className) {
        try {
            // A missing class, a linkage problem or a failure while creating the instance returns
            // null instead of throwing.
            Class<?> cls = Class.forName(className);
            return ClassUtil.createInstance(cls, false);
        } catch (LinkageError | Exception e) {
            return null;
        }
    }
}
