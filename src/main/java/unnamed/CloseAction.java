/*
 * Releaser that closes the stored resource; both kinds run the same steps, and the source
 * constructor argument is not kept.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class CloseAction implements Releaser {
   public final byte kind;
   public final Resource resource;

   public CloseAction(Resource source, Resource resource, byte kind) {
      this.kind = kind;
      this.resource = resource;
   }

   @Override
   public final void release(ReleaseContext context) throws Exception {
		byte kind = this.kind;
		AutoCloseable rsrc = this.resource;
		switch (kind) {
			case 0 -> {
				int loaded = ImageProcessingUtil.a;
				rsrc.close();
			}
			default -> {
				int loaded = ImageProcessingUtil.a;
				rsrc.close();
			}
		}
	}
}
