package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Test-side replacement of the host's EGLContext, whose native EGL Robolectric lacks: getEGL()
 * answers that one config is there, so libGDX's Android backend takes its GL20 path.
 */
public abstract class EGLContext {

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class<?>[] { EGL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig"))
						((int[]) args[4])[0] = 1;
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
				});
	}

	public abstract GL getGL();
}
