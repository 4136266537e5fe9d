// Stand-in for the Leonids particle library (com.plattysoft.leonids, PrayParticleSystem), which no
// registry here serves. Emits copies of one drawable from an edge or point of the emitter view and
// draws them on the parent's overlay (so the parent's layout is untouched) until it is detached.
// Units as the callers give them: speeds in px/ms, accelerations in px/ms², angles in degrees
// (screen coordinates, 90 = down), rotation speed in degrees/s.
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PrayParticleSystem {

    private static final long FRAME_MILLIS = 16;

    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();

    private float minAcceleration, maxAcceleration;
    private int minAccelerationAngle, maxAccelerationAngle;
    private float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY;
    private float minScale = 1f, maxScale = 1f;
    private float rotationSpeed;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator;

    private int emitterXMin, emitterXMax, emitterYMin, emitterYMax;
    private float pendingParticles;
    private long now;
    private long lastStep;

    public PrayParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable.mutate();
        this.timeToLive = timeToLive;
    }

    public PrayParticleSystem setAccelerationModuleAndAndAngleRange(float minAcceleration, float maxAcceleration,
                                                                 int minAngle, int maxAngle) {
        this.minAcceleration = minAcceleration;
        this.maxAcceleration = maxAcceleration;
        this.minAccelerationAngle = minAngle;
        this.maxAccelerationAngle = maxAngle;
        return this;
    }

    public PrayParticleSystem setSpeedByComponentsRange(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
        this.minSpeedX = minSpeedX;
        this.maxSpeedX = maxSpeedX;
        this.minSpeedY = minSpeedY;
        this.maxSpeedY = maxSpeedY;
        return this;
    }

    public PrayParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    public PrayParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public PrayParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        this.fadeOutMillis = millis;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    /**
     * Emits particlesPerSecond particles from the side(s) of emitter named by gravity (a side
     * spreads along it, a centre gravity gives the middle), for as long as the parent is attached.
     */
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        int left = emitterLocation[0] - parentLocation[0];
        int top = emitterLocation[1] - parentLocation[1];

        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: emitterXMin = emitterXMax = left; break;
            case Gravity.RIGHT: emitterXMin = emitterXMax = left + emitter.getWidth(); break;
            case Gravity.CENTER_HORIZONTAL: emitterXMin = emitterXMax = left + emitter.getWidth() / 2; break;
            default: emitterXMin = left; emitterXMax = left + emitter.getWidth();
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: emitterYMin = emitterYMax = top; break;
            case Gravity.BOTTOM: emitterYMin = emitterYMax = top + emitter.getHeight(); break;
            case Gravity.CENTER_VERTICAL: emitterYMin = emitterYMax = top + emitter.getHeight() / 2; break;
            default: emitterYMin = top; emitterYMax = top + emitter.getHeight();
        }

        final ParticleField field = new ParticleField();
        field.setBounds(0, 0, parentView.getWidth(), parentView.getHeight());
        parentView.getOverlay().add(field);

        // A step every frame's time (about 60 a second) on the main thread, for as long as the
        // parent is attached.
        lastStep = SystemClock.uptimeMillis();
        final Runnable step = new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.uptimeMillis();
                field.setBounds(0, 0, parentView.getWidth(), parentView.getHeight());
                update(time, time - lastStep, particlesPerSecond);
                lastStep = time;
                field.invalidateSelf();
                parentView.postDelayed(this, FRAME_MILLIS);
            }
        };
        parentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                lastStep = SystemClock.uptimeMillis();
                parentView.removeCallbacks(step);
                parentView.postDelayed(step, FRAME_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                parentView.removeCallbacks(step);
                particles.clear();
            }
        });
        // Leonids can end emission with stopEmitting(), but this stub has no such call, so
        // stepping stops only when the parent is detached.
        parentView.postDelayed(step, FRAME_MILLIS);
    }

    private void update(long now, long deltaTime, int particlesPerSecond) {
        this.now = now;
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            if (now - it.next().bornAt >= timeToLive) it.remove();
        }
        pendingParticles += deltaTime * particlesPerSecond / 1000f;
        while (pendingParticles >= 1f) {
            pendingParticles -= 1f;
            if (particles.size() < maxParticles) particles.add(newParticle(now));
        }
    }

    private Particle newParticle(long now) {
        Particle particle = new Particle();
        particle.bornAt = now;
        particle.x = between(emitterXMin, emitterXMax);
        particle.y = between(emitterYMin, emitterYMax);
        particle.speedX = between(minSpeedX, maxSpeedX);
        particle.speedY = between(minSpeedY, maxSpeedY);
        double angle = Math.toRadians(between(minAccelerationAngle, maxAccelerationAngle));
        float acceleration = between(minAcceleration, maxAcceleration);
        particle.accelerationX = (float) (acceleration * Math.cos(angle));
        particle.accelerationY = (float) (acceleration * Math.sin(angle));
        particle.scale = between(minScale, maxScale);
        return particle;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private static final class Particle {
        long bornAt;
        float x, y, speedX, speedY, accelerationX, accelerationY, scale;
    }

    /** Draws the live particles at their place for the current moment. */
    private final class ParticleField extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            int halfWidth = Math.max(drawable.getIntrinsicWidth(), 1) / 2;
            int halfHeight = Math.max(drawable.getIntrinsicHeight(), 1) / 2;
            drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            for (Particle particle : particles) {
                long age = now - particle.bornAt;
                float x = particle.x + particle.speedX * age + particle.accelerationX * age * age / 2;
                float y = particle.y + particle.speedY * age + particle.accelerationY * age * age / 2;
                long left = timeToLive - age;
                int alpha = 255;
                if (fadeOutMillis > 0 && left < fadeOutMillis) {
                    float progress = 1f - (float) left / fadeOutMillis;
                    alpha = Math.round(255 * (1f - fadeOutInterpolator.getInterpolation(progress)));
                }
                canvas.save();
                canvas.translate(x, y);
                canvas.rotate(rotationSpeed * age / 1000f);
                canvas.scale(particle.scale, particle.scale);
                drawable.setAlpha(Math.max(0, Math.min(255, alpha)));
                drawable.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
