/*
 * Keeps a position and zoom apart from any camera, and copies them into an OrthographicCamera only
 * when applyTo is called. While a target is set, update snaps the position onto the target's
 * position on every call. Clearing the target with null stops the following and leaves the last
 * position in place.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

/**
 * Keeps the world camera's position, which follows a target while one is set, and its zoom.
 */
public class CameraHelper {
	private final float MAX_ZOOM_IN = 0.25f;
	private final float MAX_ZOOM_OUT = 10.0f;

	private Vector2 position = new Vector2();
	private float zoom = 1.0f;
	private GameObject target;

	public void update(float deltaTime) {
		if (!hasTarget()) return;
		position.set(target.position);
	}

	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	public Vector2 getPosition() {
		return position;
	}

	public void addZoom(float amount) {
		setZoom(zoom + amount);
	}

	/**
	 * Clamped to the range 0.25 to 10, so addZoom stops at either end; for example, zoom 9.5 plus
	 * 1 gives 10.
	 */
	public void setZoom(float zoom) {
		this.zoom = MathUtils.clamp(zoom, MAX_ZOOM_IN, MAX_ZOOM_OUT);
	}

	public void setTarget(GameObject target) {
		this.target = target;
	}

	public boolean hasTarget() {
		return target != null;
	}

	public boolean hasTarget(GameObject target) {
		return hasTarget() && this.target.equals(target);
	}

	public void applyTo(OrthographicCamera camera) {
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.zoom = zoom;
		camera.update();
	}
}
