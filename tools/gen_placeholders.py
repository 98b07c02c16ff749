#!/usr/bin/env python3
"""Writes the app's placeholder art, clips and fonts (plain shapes, tones and copied fonts, no drawn art).

Run from the project root: python3 tools/gen_placeholders.py. The outputs are committed.
"""
import colorsys, math, os, shutil, struct, wave, zlib

RES = "src/main/res"
FONTS = "src/main/assets/fonts"
TIPBOOK = "src/main/assets/tipbook_images"

# The tip-book pictures named by src/main/assets/database.sql: per question its articles, its videos and a colour.
TIPBOOK_ROWS = (("a1 a2 a3", "v1", (90, 150, 220)), ("a4 a5 a6 a7", "v2 v3 v4", (240, 150, 60)),
	("a8 a10", "v5 v6", (100, 190, 100)), ("a11 a12", "v7 v8 v9", (160, 110, 200)),
	("a13 a14 a15", "v10 v11 v12", (60, 180, 180)), ("a16 a17 a18", "v13 v14", (220, 100, 130)),
	("a19 a20", "v15 v16", (230, 200, 70)))


def png(path, w, h, pixel):
	"""pixel(x, y) -> (r, g, b, a)."""
	rows = b"".join(b"\0" + b"".join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
	chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
	with open(path, "wb") as f:
		f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
			+ chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def solid(name, w, h, rgb, folder=f"{RES}/drawable"):
	png(f"{folder}/{name}.png", w, h, lambda x, y: rgb + (255,))


def shape(name, w, h, rgb, inside):
	"""One solid shape on a transparent ground; inside(x, y) tells where it is."""
	png(f"{RES}/drawable/{name}.png", w, h, lambda x, y: rgb + (255,) if inside(x, y) else (0, 0, 0, 0))


def hue(i, n, s=0.55, v=0.85):
	return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(i / n, s, v))


def tone(name, ms, freq=440):
	rate = 8000
	with wave.open(f"{RES}/raw/{name}.wav", "wb") as w:
		w.setnchannels(1)
		w.setsampwidth(1)
		w.setframerate(rate)
		w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * freq * i / rate)) for i in range(rate * ms // 1000)))


# Clearing key of each story page's karaoke (ms), English and Spanish: ../shared/STORY-WORDS.md.
CLEARING = {1: (3200, 4500), 2: (2500, 3500), 3: (5500, 7000), 4: (7500, 9200), 5: (4800, 6000), 6: (3700, 5500),
	7: (6200, 8300), 8: (7100, 9700), 9: (5100, 7000), 10: (7700, 11500), 11: (5800, 7500), 12: (7000, 7500),
	13: (4300, 5000), 14: (9100, 7300), 15: (3000, 2800), 16: (6400, 5800), 17: (4000, 6500), 18: (4000, 4800),
	19: (5000, 4800), 20: (3700, 4500), 21: (7500, 7000), 22: (4000, 4000), 23: (1800, 1000), 24: (5700, 5700),
	25: (1800, 2000), 26: (4000, 5000)}

if __name__ == "__main__":
	for d in ("drawable", "raw"):
		os.makedirs(f"{RES}/{d}", exist_ok=True)
	os.makedirs(FONTS, exist_ok=True)
	os.makedirs(TIPBOOK, exist_ok=True)

	# An article picture in its question's colour, a video picture in a darker tone.
	for articles, videos, rgb in TIPBOOK_ROWS:
		for name in articles.split():
			solid(name, 64, 48, rgb, TIPBOOK)
		for name in videos.split():
			solid(name, 64, 48, tuple(c * 55 // 100 for c in rgb), TIPBOOK)

	for n in range(1, 27):
		solid(f"page{n}", 120, 200, hue(n, 26))
		solid(f"page{n}thumb", 40, 30, hue(n, 26, 0.45, 0.95))
	for i, (part, rgb) in enumerate((("landing", (70, 130, 200)), ("personalization", (200, 120, 60)), ("narration", (90, 170, 90)))):
		solid(f"{part}thumb_english", 40, 30, rgb)
		solid(f"{part}thumb_spanish", 40, 30, tuple(c // 2 for c in rgb))
	solid("photothumb", 40, 30, (150, 90, 180))
	solid("landingpage_english", 120, 200, (110, 170, 230))
	solid("landingpage_spanish", 120, 200, (230, 170, 110))
	solid("photo_activity_camera_english", 60, 40, (40, 110, 180))
	solid("photo_activity_camera_spanish", 60, 40, (180, 70, 40))

	circle = lambda r: lambda x, y: (x - r + 0.5) ** 2 + (y - r + 0.5) ** 2 <= r * r
	shape("indicator_on", 20, 20, (40, 40, 40), circle(10))
	shape("indicator_off", 20, 20, (190, 190, 190), circle(10))
	shape("panel_handle_down", 48, 24, (60, 60, 60), lambda x, y: abs(x - 24) <= 24 - y)
	shape("panel_handle_up", 48, 24, (200, 120, 40), lambda x, y: abs(x - 24) <= y + 1)
	shape("home_table_arrow", 24, 24, (90, 90, 90), lambda x, y: x <= 24 - 2 * abs(y - 12))
	shape("home_table_arrow_down", 24, 24, (200, 80, 40), lambda x, y: y <= 24 - 2 * abs(x - 12))
	shape("plus", 24, 24, (60, 130, 60), lambda x, y: 9 <= x <= 14 or 9 <= y <= 14)
	# Overlays: one shape each on a transparent ground, so the photo shows through.
	shape("overlay1", 120, 160, (230, 60, 60), lambda x, y: (x - 95) ** 2 + (y - 25) ** 2 <= 400)
	shape("overlay2", 120, 160, (60, 90, 220), lambda x, y: y >= 135)
	shape("overlay3", 120, 160, (240, 200, 40), lambda x, y: y >= 110 and abs(x - 20) <= y - 110)

	tone("bucketselection", 300, 880)
	for n, (eng, spa) in CLEARING.items():
		tone(f"ss_incar_story_{n}_eng", eng + 400)
		tone(f"ss_incar_story_{n}_spa", spa + 400, 330)
	for n in (27, 28, 29):
		tone(f"ss_incar_story_{n}_eng", 3000)
		tone(f"ss_incar_story_{n}_spa", 3000, 330)

	dejavu = "/usr/share/fonts/truetype/dejavu/"
	for name, source in (("vagroundedstdbold", "DejaVuSans-Bold"), ("archerboldpro", "DejaVuSerif-Bold"), ("avenir", "DejaVuSans")):
		shutil.copy(dejavu + source + ".ttf", f"{FONTS}/{name}.ttf")
