// Stand-in for the Bukkit API: a plug-in's config.yml, with the bundled config.yml as its defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try (InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream();
				InputStream bundled = defaults) {
			this.values = read(in);
			this.defaults = read(bundled);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public Options options() {
		return new Options();
	}

	/**
	 * Unlike Bukkit, a missing key does not fall back to the bundled defaults.
	 */
	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	/**
	 * A null value is kept and saved as null here, whereas Bukkit's set removes the key.
	 */
	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter out = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class Options {
		public Options copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach((key, value) -> {
					if (!values.containsKey(key)) values.put(key, value);
				});
			}
			return this;
		}
	}
}
